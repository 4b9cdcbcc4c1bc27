/*
 * Client side of the build. register routes each SpawnStructurePayload to animate, and
 * GenerateCommand calls animate directly. animate reads the named structure's JSON from
 * LOADED_STRUCTURES and maps each block's local pos to a world position through transformBlockPos
 * and the structure's size. It then passes the list to StructureAnimationManager.
 */
package sysaria.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import sysaria.ImmortalSectGrandHall;
import sysaria.StructureAnimationManager;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class ClientPacketHandler {
	/**
	 * Must run before the first SpawnStructurePayload arrives, or that payload finds no receiver.
	 */
	public static void register() {
		// Payload handlers run on the client thread, which the animation manager needs.
		ClientPlayNetworking.registerGlobalReceiver(SpawnStructurePayload.ID, (payload, context) ->
				animate(payload.pos(), payload.structureName(), payload.facing()));
	}

	// Animates where placeStructure puts the blocks at scale 1; nothing for an unknown name.
	public static void animate(class_2338 center, String structureName, class_2350 facing) {
		List<class_2338> positions = new ArrayList<>();
		JsonObject structureData = ImmortalSectGrandHall.LOADED_STRUCTURES.get(structureName);
		if (structureData != null) {
			int sizeX = structureData.has("size_x") ? structureData.get("size_x").getAsInt() : 1;
			int sizeZ = structureData.has("size_z") ? structureData.get("size_z").getAsInt() : 1;
			for (JsonElement block : structureData.getAsJsonArray("blocks")) {
				// Each block's pos is a three-element [x, y, z] array of structure-local integers.
				JsonArray pos = block.getAsJsonObject().getAsJsonArray("pos");
				positions.add(ImmortalSectGrandHall.transformBlockPos(center,
						pos.get(0).getAsInt(), pos.get(1).getAsInt(), pos.get(2).getAsInt(), sizeX, sizeZ, facing));
			}
		}
		// An unknown name still starts an animation, just with an empty position list.
		StructureAnimationManager.startAnimation(center, structureName, facing, positions);
	}
}
