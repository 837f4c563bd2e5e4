// Stand-in for the Minecraft client class net.minecraft.util.math.vector.Vector3d; its coordinates can be assigned, as the client does.
package net.minecraft.util.math.vector;

public class Vector3d {
    public double x;
    public double y;
    public double z;

    public Vector3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3d add(double x, double y, double z) {
        return new Vector3d(this.x + x, this.y + y, this.z + z);
    }

    public double distanceTo(Vector3d vec) {
        return Math.sqrt((vec.x - x) * (vec.x - x) + (vec.y - y) * (vec.y - y) + (vec.z - z) * (vec.z - z));
    }
}
