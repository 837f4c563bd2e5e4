// Stand-in for the Minecraft client interface net.minecraft.util.text.ITextComponent.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
