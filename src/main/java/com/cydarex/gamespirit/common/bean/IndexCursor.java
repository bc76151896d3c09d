/*
 * Keeps an index counter, an upper limit and a one-shot active flag. reset sets active, restarts
 * the index at 0 and raises the limit, and the next advance clears the flag. lockLimit caps the
 * limit at the current index, so hasNext stays false until reset or begin lowers the index.
 */
package com.cydarex.gamespirit.common.bean;

public final class IndexCursor {
    /**
     * 0 on construction, so isActive is false until reset is first called.
     */
    private int active = 0;
    private int index = 0;
    private int limit = index + 1;

    public IndexCursor() {
        limit = 536870911;
    }

    public final void advance() {
        ++this.index;

        if (active == 1) {
            active = 0;
        }
    }

    public final void lockLimit() {
        limit = index;
    }

    // The argument is ignored; the index always restarts at 1.
    public final void begin(int lock) {
        index = 1;
    }

    public final boolean hasNext() {
        return limit > index;
    }

    public final boolean isActive() {
        return active == 1;
    }

    public final int getIndex() {
        return index;
    }

    public final void reset() {
        this.active = 1;
        this.index = 0;
        limit = 536870911;
    }

    public final int peekNext() {
        return index + 1;
    }
}
