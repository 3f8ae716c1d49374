package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a box from its minimum corner
 * (a, b, c) to its maximum corner (d, e, f).
 */
public class AxisAlignedBB {

    public final double a, b, c, d, e, f;

    public AxisAlignedBB(double a, double b, double c, double d, double e, double f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * The same box moved by x, y and z.
     */
    public AxisAlignedBB c(double x, double y, double z) {
        return new AxisAlignedBB(this.a + x, this.b + y, this.c + z, this.d + x, this.e + y, this.f + z);
    }

    /**
     * Whether the boxes share some volume; boxes that only touch do not.
     */
    public boolean b(AxisAlignedBB other) {
        return other.d > this.a && other.a < this.d && other.e > this.b && other.b < this.e && other.f > this.c && other.c < this.f;
    }
}
