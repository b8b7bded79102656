package ui

import org.w3c.dom.Element
import org.w3c.dom.Node

import q.NodeWrapper
import s9.ElementWrapper

// Lazily yields the child nodes of root; element children are wrapped as ElementWrapper.
class XmlChildrenSequence(
    private val root: ElementWrapper,
) : Sequence<NodeWrapper> {
    override fun iterator(): Iterator<NodeWrapper> =
        iterator {
            (root.node as Node).childNodes.let { children ->
                val size = children.length
                // The length is read once, before any yield.
                for (i in 0 until size) {
                    val node = children.item(i)
                    // Non-element children are wrapped with the fixed value 3; a null item from
                    // the list fails here with NullPointerException.
                    yield(if (node is Element) ElementWrapper(node) else NodeWrapper(node!!, 3))
                }
            }
        }
}
