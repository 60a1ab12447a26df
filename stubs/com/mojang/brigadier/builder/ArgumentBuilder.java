// Stand-in for Brigadier's ArgumentBuilder: collects a node's children and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {

	private final List<CommandNode<S>> children = new ArrayList<>();
	private Command<S> command;

	protected abstract T getThis();

	protected abstract CommandNode<S> node(Command<S> command);

	public T then(ArgumentBuilder<S, ?> argument) {
		children.add(argument.build());
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public CommandNode<S> build() {
		CommandNode<S> node = node(command);
		// A same-named child replaces the earlier one here; Brigadier merges the two.
		children.forEach(child -> node.children.put(child.name, child));
		return node;
	}
}
