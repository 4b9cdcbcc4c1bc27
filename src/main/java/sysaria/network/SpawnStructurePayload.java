/*
 * A server-to-client message holding a structure's center, name and facing. write puts the three
 * fields into the buffer in that order, and the private buffer constructor reads them back in the
 * same order, so any change must go into both. CODEC joins the two, and ID ties the payload to
 * NetworkingConstants.SPAWN_STRUCTURE_PACKET_ID.
 */
package sysaria.network;

import sysaria.NetworkingConstants;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SpawnStructurePayload(class_2338 pos, String structureName, class_2350 facing) implements class_8710 {
	public static final class_8710.class_9154<SpawnStructurePayload> ID = new class_8710.class_9154<>(NetworkingConstants.SPAWN_STRUCTURE_PACKET_ID);
	public static final class_9139<class_2540, SpawnStructurePayload> CODEC = class_9139.method_56438(SpawnStructurePayload::write, SpawnStructurePayload::new);

	private SpawnStructurePayload(class_2540 buf) {
		this(buf.method_10811(), buf.method_19772(), buf.method_10818(class_2350.class));
	}

	private void write(class_2540 buf) {
		buf.method_10807(pos);
		buf.method_10814(structureName);
		buf.method_10817(facing);
	}

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
