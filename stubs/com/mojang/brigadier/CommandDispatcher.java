// Stand-in for Brigadier's CommandDispatcher: a small working replacement that holds the command
// tree and runs typed input through it word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {

	private final CommandNode<S> root = new CommandNode<>("", null, null);

	/** A second registration under the same name replaces the first. */
	public void register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.children.put(node.name, node);
	}

	/**
	 * Walks the tree one word at a time, trying literals before arguments, and runs the command of
	 * the node the input ends on.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		for (String word : input.trim().split(" +")) {
			CommandNode<S> next = null;
			for (CommandNode<S> child : node.children.values()) {
				if (child.type == null && child.name.equals(word)) next = child;
			}
			CommandSyntaxException error = null;
			for (CommandNode<S> child : node.children.values()) {
				if (next != null || child.type == null) continue;
				try {
					arguments.put(child.name, child.type.parse(word));
					next = child;
				} catch (CommandSyntaxException e) {
					error = e;
				}
			}
			if (next == null) {
				throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
			}
			node = next;
		}
		if (node.command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: '" + input.trim() + "' needs more");
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
