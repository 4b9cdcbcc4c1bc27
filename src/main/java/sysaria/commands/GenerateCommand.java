/*
 * Registers the client command /structure immortal_sect_grand_hall build, which builds the default
 * structure at the player's block position, facing the player's way. It works only while the
 * client hosts an integrated server. The placement is queued on that server's executor, while the
 * animation starts at once on the calling thread. It returns 1 after reporting the position, or 0
 * after an error.
 */
package sysaria.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import sysaria.ImmortalSectGrandHall;
import sysaria.network.ClientPacketHandler;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1132;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;

public class GenerateCommand {
	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
		dispatcher.register(ClientCommandManager.literal("structure")
				.then(ClientCommandManager.literal("immortal_sect_grand_hall")
						.then(ClientCommandManager.literal("build")
								.executes(GenerateCommand::build))));
	}

	private static int build(CommandContext<FabricClientCommandSource> context) {
		FabricClientCommandSource source = context.getSource();
		// Null when no integrated server is running, as on a multiplayer client; in that case
		// nothing is placed or animated.
		class_1132 server = source.getClient().method_1576();
		if (server == null) {
			source.sendError(class_2561.method_43470("Only in singleplayer"));
			return 0;
		}
		// Position and facing are read here, so the queued server task uses the values from the
		// moment the command ran.
		class_2338 pos = source.getPlayer().method_24515();
		class_2350 facing = source.getPlayer().method_5735();
		String structureName = ImmortalSectGrandHall.getDefaultStructureName();
		// Blocks are placed on the server thread, the animation plays on this one.
		server.execute(() -> ImmortalSectGrandHall.placeStructure(server.method_30002(), pos, structureName, facing));
		// animate is called directly rather than through a payload, so only this client plays the
		// animation.
		ClientPacketHandler.animate(pos, structureName, facing);
		source.sendFeedback(class_2561.method_43470("Built '" + structureName + "' at " + pos.method_23854()));
		return 1;
	}
}
