// Stand-in for Guava's ImmutableList, under the name the renamed build gives it; it is the served class.
package unnamed

typealias ImmutableSequence<T> = com.google.common.collect.ImmutableList<T>
