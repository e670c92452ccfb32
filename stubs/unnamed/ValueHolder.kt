// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under a second name the renamed build gives it; the same box as Cell.
package unnamed

typealias ValueHolder = Cell
