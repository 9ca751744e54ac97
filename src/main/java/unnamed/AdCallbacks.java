/*
 * Binder callback interface reporting a result, an update and several other events.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallbacks extends IInterface {
	void onResult(nw7 error);

	void onUpdate(kb7 update);

	void zze();

	void zzf();

	void zzh(int code);

	void zzj();

	void zzk();
}
