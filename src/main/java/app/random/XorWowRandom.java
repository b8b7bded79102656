/*
 * xorwow generator: five 32-bit xorshift words plus a counter, addend, that grows by 362437 on
 * each nextInt and is added to the output.
 */
package app.random;

import java.io.Serializable;

public final class XorWowRandom extends TabItemIconContent implements Serializable {
	public int x;
	public int y;
	public int z;
	public int w;
	public int v;
	public int addend;

	@Override
	public final int nextBits(int bitCount) {
		// For bitCount 0 the mask is 0 and so is the result; without it, nextInt() >>> 32 would
		// return the whole int, since Java shifts ints by the count mod 32. For 8 the result is
		// nextInt() >>> 24, in 0..255.
		return (-bitCount >> 31) & (nextInt() >>> (32 - bitCount));
	}

	@Override
	public final int nextInt() {
		int t = x ^ (x >>> 2);
		this.x = this.y;
		this.y = this.z;
		this.z = this.w;
		this.w = this.v;
		this.v = this.v ^ (this.v << 4) ^ t ^ (t << 1);
		return this.v + (this.addend += 362437);
	}

	public XorWowRandom() {
		super(0);
		// Seeds the state from the clock; an all-zero state would never leave zero.
		long seed = System.nanoTime();
		this.x = (int) seed;
		this.y = (int) (seed >>> 32);
		// v is the complement of x, so at least one of them is nonzero whatever the clock reads.
		this.v = ~this.x;
		this.addend = (this.x << 10) ^ (this.y >>> 4);
	}
}
