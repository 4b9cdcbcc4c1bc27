package sysaria;

import sysaria.block.ColoredVoxelBlockEntity;
import sysaria.commands.GenerateCommand;
import sysaria.network.ClientPacketHandler;
import sysaria.renderer.WandProjectileRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-side initialization for Immortal Sect Grand Hall mod. It reads COLORED_VOXEL_BLOCK and
 * WAND_PROJECTILE_ENTITY_TYPE from the main class, so those must already be registered.
 */
@Environment(EnvType.CLIENT)
public class ImmortalSectGrandHallClient implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("ImmortalSectGrandHallClient");

	@Override
	public void onInitializeClient() {
		LOGGER.info("Initializing Immortal Sect Grand Hall client...");

		// Register block color provider for colored voxel blocks
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					// Get the block entity to retrieve its color
					if (world != null && pos != null) {
						if (world.method_8321(pos) instanceof ColoredVoxelBlockEntity coloredEntity) {
							// The color comes from the block entity, so a block without one
							// renders white.
							return coloredEntity.getPackedColor();
						}
					}
					// Default white if no block entity found
					return 0xFFFFFF;
				},
				ImmortalSectGrandHall.COLORED_VOXEL_BLOCK
		);

		LOGGER.info("Registered block color provider for colored voxel blocks");

		// Register /structure immortal_sect_grand_hall build command (client-side)
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			GenerateCommand.register(dispatcher);
			LOGGER.info("Registered /structure immortal_sect_grand_hall build command");
		});

		// Register wand projectile entity renderer
		EntityRendererRegistry.register(
				ImmortalSectGrandHall.WAND_PROJECTILE_ENTITY_TYPE,
				WandProjectileRenderer::new
		);

		LOGGER.info("Registered wand projectile entity renderer");

		// Register payload receiver for structure spawning
		ClientPacketHandler.register();

		// Register client tick event for animations
		ClientTickEvents.END_CLIENT_TICK.register(client -> StructureAnimationManager.tick());

		LOGGER.info("Registered structure animation manager");

		LOGGER.info("Immortal Sect Grand Hall client initialized!");
	}
}
