// Stand-in for Minecraft's World.
package net.minecraft;
import java.util.*;

public class class_1937 {
	public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
	public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public int particles;
	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.method_26204() instanceof class_2343 provider) blockEntities.put(pos, provider.method_10123(pos, state));
		return true;
	}
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	public void method_8406(Object particle, double x, double y, double z, double vx, double vy, double vz) { particles++; }
	/**
	 * Always false, so this one world serves as the server side.
	 */
	public boolean method_8608() { return false; }
}
