package app.adapters

/**
 * Position checks of the home feed adapter.
 */
object AdapterPositions {
    /**
     * Throws IndexOutOfBoundsException unless position is a real adapter position (not negative,
     * e.g. not RecyclerView.NO_POSITION) covering at least one row.
     */
    @JvmStatic
    fun check(position: Int, count: Int) {
        if (position < 0 || count < 1) {
            throw IndexOutOfBoundsException("position $position, count $count")
        }
    }
}
