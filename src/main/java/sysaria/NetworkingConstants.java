/*
 * Holds one shared identifier, built from the mod id and the path "spawn_structure".
 */
package sysaria;

import net.minecraft.class_2960;

public class NetworkingConstants {
    public static final class_2960 SPAWN_STRUCTURE_PACKET_ID = class_2960.method_60655(ImmortalSectGrandHall.MOD_ID, "spawn_structure");
}
