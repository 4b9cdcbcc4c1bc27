// Stand-in game: one world and player for both sides, played from standard input.
package net.fabricmc.loader;
import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;

public class StandInGame {
	public final class_310 client = class_310.method_1551();
	public final class_3218 world = new class_3218();
	public final class_3222 player = new class_3222(world);
	public final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
	public final FabricItemGroupEntries tools = new FabricItemGroupEntries();
	public StandInGame() throws Exception {
		world.players.add(player);
		client.field_1724 = player;
		client.field_1687 = world;
		client.server = new class_1132(world);
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
		// Each entrypoint must be a class name with a public no-argument constructor, while Fabric
		// Loader also accepts method references.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(tools));
		player.pitch = 30;
	}
	public void run(String line) {
		String[] words = line.split(" ");
		if (line.startsWith("/")) dispatcher.execute(line.substring(1), new FabricClientCommandSource(client));
		else switch (words[0]) {
			case "face" -> player.yaw = 90 * Objects.checkIndex(List.of("south", "west", "north", "east").indexOf(words[1]), 4);
			case "use" -> {
				tools.items.get(0).method_7836(world, player, class_1268.field_5808);
				for (class_1297 entity : world.entities) {
					System.out.println("draw: " + EntityRendererRegistry.get(entity.type).method_32107(new class_5617.class_5618()).draw(entity));
					// Ticks each new entity up to 1000 times in one go, while the game spreads
					// entity ticks over time.
					for (int i = 0; i < 1000 && !entity.removed; i++) entity.method_5773();
				}
				world.entities.clear();
			}
			case "tick" -> {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
				System.out.println("particles: " + world.particles);
			}
			case "look" -> world.blocks.forEach((pos, state) -> System.out.printf("%d %d %d #%06x%n",
					pos.method_10263(), pos.method_10264(), pos.method_10260(), ColorProviderRegistry.BLOCK.get(state.method_26204()).method_1697(state, world, pos, 0)));
			default -> throw new IllegalArgumentException("unknown verb " + line);
		}
	}
	public static void main(String[] args) throws Exception {
		StandInGame game = new StandInGame();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine().trim();
			try {
				if (!line.isEmpty()) game.run(line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e.getMessage());
			}
		}
	}
}
