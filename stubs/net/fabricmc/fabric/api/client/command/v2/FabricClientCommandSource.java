// Stand-in for Fabric API's FabricClientCommandSource.
package net.fabricmc.fabric.api.client.command.v2;
import net.minecraft.*;

public record FabricClientCommandSource(class_310 getClient) {
	/**
	 * Both messages print to standard output here, not to chat as in Fabric.
	 */
	public void sendFeedback(class_2561 message) { System.out.println(message.getString()); }
	public void sendError(class_2561 message) { System.out.println("error: " + message.getString()); }
	public class_1657 getPlayer() { return getClient.field_1724; }
}
