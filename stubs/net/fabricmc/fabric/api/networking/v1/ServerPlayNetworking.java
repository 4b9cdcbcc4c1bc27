// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
	public static void send(class_3222 player, class_8710 payload) {
		class_9139 codec = PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
		class_2540 buf = new class_2540();
		codec.encode(buf, payload);
		// Delivers locally at once, ignoring which player is named.
		ClientPlayNetworking.receive((class_8710) codec.decode(buf));
	}
}
