/*
 * Each class stores its arguments and, when invoked, performs one suspending call with them.
 */
package unnamed

internal class ActionRunner(private val holder: ProbeService, private val key: RequestKey, private val callback: suspend (Any?) -> Any?) {
    suspend operator fun invoke(): Any? =
        holder.run(key, callback)
}

internal class SourceRequestRunner(private val holder: ClientHolder, private val source: IptvSource, private val options: SourceOptions) {
    suspend operator fun invoke(): Any? =
        (holder.client as SourceClient).submit(source.toRequest(options))
}
