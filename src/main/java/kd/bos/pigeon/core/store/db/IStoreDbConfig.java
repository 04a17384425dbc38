package kd.bos.pigeon.core.store.db;

public interface IStoreDbConfig {

    /**
     * The store's database route key
     */
    String getRouteKey();

    /**
     * Business type
     */
    String bizType();
}
