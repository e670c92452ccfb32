// Stand-in for Media3's DatabaseProvider, under the name the renamed build gives it; it is the served interface.
package unnamed

typealias DatabaseProvider = androidx.media3.database.DatabaseProvider
