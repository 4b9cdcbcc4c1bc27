package sysaria;

import sysaria.util.StructureAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages all active structure animations on the client.
 * Handles ticking and cleanup of animations.
 */
@Environment(EnvType.CLIENT)
public class StructureAnimationManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("StructureAnimationManager");

    /**
     * Plain ArrayList. Use it only from the thread that calls tick. An add while tick is
     * iterating, including an add from inside an animator's tick, makes the iterator throw
     * ConcurrentModificationException.
     */
    private static final List<StructureAnimator> activeAnimations = new ArrayList<>();

    /**
     * Start a new animation for a structure.
     *
     * @param pos Center position
     * @param structureName Name of the structure
     * @param facing Player's facing direction
     * @param blockPositions List of block positions from the structure
     */
    public static void startAnimation(
            class_2338 pos,
            String structureName,
            class_2350 facing,
            List<class_2338> blockPositions
    ) {
        LOGGER.info("Starting animation for '{}' at {} with {} blocks",
                structureName, pos, blockPositions.size());

        StructureAnimator animator = new StructureAnimator(pos, structureName, facing, blockPositions);
        // start() runs before registration, so the animator's first tick() comes on the following
        // client tick at the earliest.
        animator.start();
        registerAnimation(animator);
    }

    /**
     * Register a new animation.
     */
    public static void registerAnimation(StructureAnimator animator) {
        activeAnimations.add(animator);
        LOGGER.info("Registered new animation. Active animations: {}", activeAnimations.size());
    }

    /**
     * Tick all active animations. Should be called every client tick.
     */
    public static void tick() {
        if (activeAnimations.isEmpty()) {
            return;
        }

        // Tick all animations and remove completed ones
        Iterator<StructureAnimator> iterator = activeAnimations.iterator();
        // Removal goes through iterator.remove, which is the only removal that keeps this loop
        // valid.
        while (iterator.hasNext()) {
            StructureAnimator animator = iterator.next();
            if (animator.tick()) {
                // cleanup runs before the animator is dropped from the list, and it runs once per
                // completed animator.
                animator.cleanup();
                iterator.remove();
                LOGGER.info("Animation completed and removed. Remaining animations: {}",
                        activeAnimations.size());
            }
        }
    }

    /**
     * Clean up all active animations.
     */
    public static void cleanupAll() {
        LOGGER.info("Cleaning up all {} active animations", activeAnimations.size());

        // Every animator is cleaned up regardless of completion, then the list is emptied. Nothing
        // in this method checks tick's result.
        for (StructureAnimator animator : activeAnimations) {
            animator.cleanup();
        }

        activeAnimations.clear();
    }

    /**
     * Get the number of active animations.
     */
    public static int getActiveAnimationCount() {
        return activeAnimations.size();
    }
}
