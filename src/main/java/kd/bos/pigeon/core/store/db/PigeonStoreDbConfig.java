/*
 * Store database settings for pigeon: a fixed route key of "sys" and a business type of "pigeon".
 */
package kd.bos.pigeon.core.store.db;

public class PigeonStoreDbConfig implements IStoreDbConfig {

    @Override
    public String getRouteKey(){
        return "sys";
    }

    /**
     * 业务类型
     */
    @Override
    public String bizType() {
        return "pigeon";
    }
}
