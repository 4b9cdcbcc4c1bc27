// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = root;
		for (String word : input.split(" ")) node = node == null ? null : node.arguments.get(word);
		// Unknown input throws IllegalArgumentException here, while Brigadier throws
		// CommandSyntaxException.
		if (node == null || node.command == null) throw new IllegalArgumentException("Unknown command: " + input);
		return node.command.run(new CommandContext<>(source));
	}
}
