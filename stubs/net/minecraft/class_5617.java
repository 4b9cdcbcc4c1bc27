// Stand-in for Minecraft's EntityRendererFactory and its Context.
package net.minecraft;
public interface class_5617<T extends class_1297> {
	class_953<T> method_32107(class_5618 context);
	class class_5618 {}
}
