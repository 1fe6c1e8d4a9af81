/*
 * Serves several roles, chosen by level: a chain of 64-bit words where child holds the next 64
 * positions, a refresh timer over a StatusCheck child, and a close-count guard over a
 * GuardedStream child. Bit methods recurse with the index reduced by 64 and create level-2
 * children on demand, so index 130 reaches bit 2 of the third word. Each role's methods cast child
 * to the type that role needs.
 */
package app.util3;

import android.os.SystemClock;

import logging.AuthLogger;

import maps.ChildMap;

import reasons.Reason;

import source.LongSource;

import status.StatusCheck;

import stream.GuardedStream;

import validation.Checks;

public final class LongBitSet implements LongSource {

    // Selects the role: 2 is a chained 64-bit set, 1 a refresh timer
    public final int level;
    public Object child;
    /**
     * Holds this word's 64 positions, a timer start in uptime milliseconds with -1 meaning none,
     * or an expected close count, according to the role.
     */
    public long bits;

    public LongBitSet(int level) {
        this.level = level;
        if (level == 3) {
            child = Reason.REASON_UNKNOWN;
            bits = 0;
        } else {
            bits = 0;
        }

    }

    public LongBitSet(ChildMap childMap)
    {
        level = 4;
        Checks.checkNotNull(childMap);
        this.child = childMap;
    }

    public LongBitSet(StatusCheck status) {

        level = 1;
        child = status;
        bits = -1L;
    }

    public LongBitSet(Object child, int level, long bits) {
        this.level = level;
        this.child = child;
        this.bits = bits;
    }

    /**
     * Requires a LongSource child; e.g. a child reporting 1000 plus bits of 5 gives 1005.
     */
    @Override
    public final long current() {
        return ((LongSource) child).current() + bits;
    }

    public void setBit(int b) {
        if (b >= 64) {
            allocateChild();
            ((LongBitSet) child).setBit(b - 64);
        } else {
            bits |= 1L << b;
        }
    }

    public void clearBit(int b) {
        if (b >= 64) {
            LongBitSet child2 = (LongBitSet) child;
            if (child2 != null) {
                child2.clearBit(b - 64);
            }
        } else {
            bits &= ~(1L << b);
        }
    }

    public void clearAll() {
        switch (level) {
            case 1:
            {
                bits =-1L;
                break;
            }
            default:
            {
                bits = 0L;
                LongBitSet child2 = (LongBitSet) child;
                if (child2 != null) {
                    child2.clearAll();
                }
                break;
            }
        }
    }

    // Number of set bits below position x
    public int rank(int x) {
        // The mask keeps positions below x, e.g. bits 0b1011 with x 2 give mask 0b11 and rank 2;
        // beyond 63 the whole word counts, plus the child's rank of x - 64.
        if (child == null) {
            if (x >= 64) {
                return Long.bitCount(bits);
            } else {
                long mask = (1L << x) - 1L;
                return Long.bitCount(bits & mask);
            }
        } else {
            if (x < 64) {
                long mask = (1L << x) - 1L;
                return Long.bitCount(bits & mask);
            } else {
                int countFromChild = ((LongBitSet) child).rank(x - 64);
                return Long.bitCount(bits) + countFromChild;
            }
        }
    }


    /**
     * Unlike clearBit, reading at 64 or more creates an empty child as a side effect.
     */
    public boolean get(int b) {
        boolean result;
        if (b >= 64) {
            allocateChild();
            result = ((LongBitSet) child).get(b - 64);
       } else result = (bits & (1L << b)) != 0L;
        return result;
    }

    public final void allocateChild() {
        if (((LongBitSet) child) == null) {
            child = new LongBitSet(2);
        }
    }

    // Removes the bit at index and shifts the higher bits down, pulling one in from the child
    public final boolean remove(int index) {
        if (index >= 64) {
            allocateChild();
            LongBitSet child2 = (LongBitSet) child;
            return child2.remove(index - 64);
        }
        long bit = 1L << index;
        long newBits = bits;
        boolean removed = (newBits & bit) != 0;
        this.bits = newBits & (~bit);


        // Keeps the bits below index and shifts the rest right unsigned, e.g. 0b10110 with index 1
        // clears to 0b10100 and becomes 0b1010, so positions 2 and 4 move to 1 and 3.
        this.bits = (this.bits & (bit - 1)) | ((this.bits & ~(bit - 1)) >>> 1);

        // The child's lowest bit fills the vacated bit 63, and removing it from the child carries
        // the shift down the whole chain.
        if (this.child != null) {
            if (((LongBitSet) this.child).get(0)) {
                setBit(63);
            }
            ((LongBitSet) this.child).remove(0);
        }

        return removed;
    }

    // Inserts a bit at index and shifts the higher bits up, passing the top bit on to the child
    public void insert(int index, boolean value) {
        if (index >= 64) {
            allocateChild();
            ((LongBitSet) child).insert(index - 64, value);
        } else {
            final long lastBit = this.bits & (1L << 63);
            final boolean lastBitSet = lastBit != 0;

            final long shiftMask = (1L << index) - 1;
            long oldBits = this.bits;
            this.bits = (oldBits & shiftMask) | ((oldBits & ~shiftMask) << 1);

            if (value) {
                setBit(index);
            } else {
                clearBit(index);
            }

            // The saved top bit enters the child at position 0, even when it is 0 if a child
            // exists, so the child's bits move up too; e.g. inserting true at 0 into 0b101 gives
            // 0b1011.
            if (lastBitSet || this.child != null) {
                allocateChild();
                ((LongBitSet)this.child).insert(0, lastBitSet);
            }
        }
    }

    // The interval grows the longer the status has stayed active
    public int getRefreshInterval() {
        if (!((StatusCheck) child).isActive()) {
            return 700;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // The first active call records the start; an inactive call leaves it unchanged, and only
        // clearAll resets it to -1. E.g. 200000 ms since the start gives 2000.
        if (bits == -1L) {
            bits = uptimeMillis;
        }
        long elapsed = uptimeMillis - bits;
        if (elapsed <= 120000L) {
            return 1000;
        }
        if (elapsed <= 300000L) {
            return 2000;
        }
        return 4000;
    }

    public final void runIfActive(Runnable runnable) {
    	((GuardedStream) child).queue.verify();
    	GuardedStream stream = (GuardedStream) child;
    	// A count that differs from the stored one logs the stream's class name and drops the
    	// runnable without running it.
    	if (stream.closeCount == bits) {
            runnable.run();
        } else {
        	String simpleName = stream.getClass().getSimpleName();
            AuthLogger.log(1,simpleName, "stream callback skipped by CloseGuardedRunner.");
        }
    }


    @Override
    public final String toString() {
        switch (level) {
            case 2:
                if (child == null) {
                    return Long.toBinaryString(bits);
                }

                String prefix = ((LongBitSet) child).toString();
                String current = Long.toBinaryString(bits);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                // Higher words print first and toBinaryString drops leading zeros, so segment
                // widths vary: bits 5 with a child of 1 print 1xx101.
                sb.append("xx");
                sb.append(current);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
