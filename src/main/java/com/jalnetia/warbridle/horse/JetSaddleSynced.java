/*
 * Flag a horse carries so the client knows a jet saddle is equipped.
 */
package com.jalnetia.warbridle.horse;

public interface JetSaddleSynced {
	boolean warbridle$hasJetSaddleSynced();

	void warbridle$setJetSaddleSynced(boolean hasJetSaddle);
}
