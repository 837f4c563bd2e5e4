// Stand-in for the Minecraft client class net.minecraft.util.math.BlockPos: a block's coordinates.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public record BlockPos(int getX, int getY, int getZ) {

    public BlockPos(Vector3d vec) {
        this((int) Math.floor(vec.x), (int) Math.floor(vec.y), (int) Math.floor(vec.z));
    }

    public BlockPos add(int x, int y, int z) {
        return new BlockPos(getX + x, getY + y, getZ + z);
    }

    public BlockPos up() {
        return add(0, 1, 0);
    }

    public BlockPos down() {
        return down(1);
    }

    public BlockPos down(int n) {
        return add(0, -n, 0);
    }
}
