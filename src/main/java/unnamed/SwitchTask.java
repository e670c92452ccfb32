/*
 * Runs one of fourteen actions chosen by the type code fixed at construction, casting the single
 * target to whatever that branch needs. A target of the wrong class fails with ClassCastException.
 * The branches decode images, build SQLite open helpers and compiled statements, check database
 * state, collect hosts from network link properties, call into the main activity and playback
 * layer, or delegate to a Callable. Any throwable leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.Network;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.data.playback.PlaybackDatabase_Impl;

public final class SwitchTask implements Job {
   /**
    * Values 0 to 12 each pick their own case; any other value compiles a SharedStatement.
    */
   public final int type;
   public final Object target;

   public SwitchTask(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      try {
         int type = this.type;
         boolean z = true;
         UnitValue unit = UnitValue.INSTANCE;
         Object result = null;
         Object target = this.target;
         switch(type) {
         case 0:
            return BitmapLoader.decodeImage((BitmapLoader)target);
         case 1:
            return ((List)target).iterator();
         case 2:
            ((android.app.Activity)target).reportFullyDrawn();
            return null;
         case 3:
            // ":memory:" is SQLite's name for a database held only in memory.
            return ((CallbackHolder)target).open(":memory:");
         case 4: {
            OpenHelperConfig config = (OpenHelperConfig)target;
            String name = config.name;
            SQLiteOpenHelper helper;
            // The no-backup directory is used only for a named database with the flag set.
            // Otherwise the name goes to the helper as it is, including null.
            if (name != null && config.useNoBackupDirectory) {
               Context context = config.context;
               File noBackupFilesDir = context.getNoBackupFilesDir();
               // requireNonNull throws if the context reports no such directory.
               File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
               Context helperContext = config.context;
               String absolutePath = file.getAbsolutePath();
               ArtworkRequest request = new ArtworkRequest(23);
               ConfigHolder callback = config.callback;
               boolean allowDataLoss = config.allowDataLoss;
               helper = new FrameworkOpenHelper(helperContext, absolutePath, request, callback, allowDataLoss);
            } else {
               Context context = config.context;
               String helperName = config.name;
               ArtworkRequest request = new ArtworkRequest(23);
               ConfigHolder callback = config.callback;
               boolean allowDataLoss = config.allowDataLoss;
               helper = new FrameworkOpenHelper(context, helperName, request, callback, allowDataLoss);
            }

            // The write-ahead-logging setting is applied before the helper is returned.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
            return helper;
         }
         case 5: {
            CoroutineDispatcher database = ((DatabaseOwner)target).database;
            // Returns false only when the database is open and not in a transaction. A closed
            // database or an open transaction gives true.
            return database.isOpen() && !database.inTransaction() ? false : z;
         }
         case 6: {
            // Chains over every network: a filter, a mapping to link properties that drops nulls,
            // a flatten, a map, two filters, and a final map that drops nulls. The result is then
            // read through a DistinctIterator with SizeLimit(2).
            Object systemService = ((Context)target).getSystemService(ConnectivityManager.class);
            if (systemService != null) {
               ConnectivityManager manager = (ConnectivityManager)systemService;
               Network[] allNetworks = manager.getAllNetworks();
               ElementSequence networks = ArrayUtils.asSequence(allNetworks);
               CapturingFunction networkFunction = new CapturingFunction(7, manager);
               FilterSequence linkProperties = SequenceUtils.mapNotNull(new FilterSequence(networks, true, networkFunction),
                       new MainViewActions(1, manager, ConnectivityManager.class, "getLinkProperties",
                       "getLinkProperties(Landroid/net/Network;)Landroid/net/LinkProperties;", 0, 0, 9));
               MultiFunction flattenFunction = new MultiFunction(15);
               ToIteratorFunction toIterator = ToIteratorFunction.INSTANCE;
               FlatMapSequence flattened = new FlatMapSequence(linkProperties, flattenFunction, toIterator);
               MultiFunction mapFunction = new MultiFunction(16);
               MappingSequence mapped = new MappingSequence(flattened, mapFunction);
               LinkFilterPredicate linkFilter = LinkFilterPredicate.INSTANCE;
               FilterSequence filtered = new FilterSequence(mapped, true, linkFilter);
               HostFilterPredicate hostFilter = HostFilterPredicate.INSTANCE;
               FilterSequence hosts = SequenceUtils.mapNotNull(new FilterSequence(filtered, true, hostFilter), new MultiFunction(17));
               SizeLimit limit = new SizeLimit(2);
               SequenceSource source = new SequenceSource(hosts);
               Iterator iterator = new DistinctIterator(source, limit);
               // The results are copied out. None gives EmptyList.INSTANCE, one gives a
               // single-element list, and more give an ArrayList in iteration order.
               if (!iterator.hasNext()) {
                  result = EmptyList.INSTANCE;
               } else {
                  Object first = iterator.next();
                  if (!iterator.hasNext()) {
                     result = Executors.listOf(first);
                  } else {
                     ArrayList list = new ArrayList<>();
                     list.add(first);

                     while(iterator.hasNext()) {
                        list.add(iterator.next());
                     }

                     result = list;
                  }
               }
            } else {
               // With no ConnectivityManager, Preconditions.fail is called and result is left
               // null.
               Preconditions.fail("Required value was null.");
            }

            return result;
         }
         case 7: {
            LivePlaybackController controller = ((MainActivity)target).nativeController;
            if (controller == null) {
               ObjectsUtil.throwUninitializedProperty("nativeController");
               // throw null ends the branch for the compiler after the helper reports the
               // uninitialized property.
               throw null;
            }
            return controller.screen.getWidth();
         }
         case 8: {
            PlaybackEvent event = (PlaybackEvent)target;
            String[] permissions = MainActivity.mimeTypes;
            PlaybackDispatcher dispatcher = PlaybackDispatcher.INSTANCE;
            PlaybackDispatcher.dispatch(event);
            return unit;
         }
         case 9: {
            Job listener = ((PlaybackLayout)target).addSourceListener;
            if (listener != null) {
               // A missing listener is skipped; unit is returned either way.
               listener.compute();
            }
            return unit;
         }
         case 10: {
            DeferredCall call = (DeferredCall)target;
            return call.source.apply(call.argument);
         }
         case 11: {
            PlaybackDatabase_Impl impl = (PlaybackDatabase_Impl)target;
            return new CoroutineDispatchers(impl);
         }
         case 12:
            // Checked exceptions from call pass through the catch below without being wrapped.
            return ((Callable)target).call();
         default: {
            SharedStatement statement = (SharedStatement)target;
            String sql = statement.createQuery();
            CoroutineDispatcher database = statement.database;
            // Both assertions run before the SQL is compiled on the writable database.
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
         }
         }
      } catch (Throwable throwable) {
         // The original throwable is thrown as it is, not wrapped.
         throw rethrow(throwable);
      }
   }

   // Rethrows checked exceptions (e.g. from Callable.call) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable goes out unchanged. Declaring a RuntimeException
      // return lets callers write throw rethrow(...), so the compiler treats the branch as ended.
      throw (T) thrown;
   }
}
