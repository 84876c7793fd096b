/*
 * Holds items with a cursor index; moveNext and seek move the cursor within the list, and current
 * reads the item under it.
 */
package app.shred.android.common.collection

import java.util.LinkedList

class CursorList<Item> {
    val items: LinkedList<Item> = LinkedList()
    var position: Int = 0

    constructor()

    constructor(items: Collection<Item>) {
        this.items.addAll(items)
    }

    val current: Item get() = this.items[this.position]

    fun size(): Int {
        return this.items.size
    }

    fun isEmpty(): Boolean {
        return this.items.isEmpty()
    }

    fun hasNext(): Boolean {
        return !this.isEmpty() && this.position < this.size() - 1
    }

    fun moveNext() {
        if (this.position >= this.size() - 1) throw IndexOutOfBoundsException()
        this.seek(this.position + 1)
    }

    fun seek(position: Int) {
        // Zero passes even on an empty list, where reading current then throws; with three items,
        // seek(2) works and seek(3) throws.
        if (position != 0 && position > this.items.size - 1) throw IndexOutOfBoundsException()
        this.position = position
    }

    override fun toString(): String {
        return this.items.joinToString { it.toString() }
    }
}
