/*
 * Base of the sync commands: the constructor calls the subclass's init to stamp opcmd, and
 * seiralToJSON serializes the whole command with fastjson.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import com.alibaba.fastjson.JSON;

public abstract class AbstractCmd {

    public int opcmd;

    public AbstractCmd(){
        // init runs before subclass field initializers, so a subclass field initializer would
        // overwrite anything init set.
        this.init();
    }

    public abstract void init();

    public int getOpcmd() {
        return opcmd;
    }

    public String seiralToJSON(){
        return JSON.toJSONString(this);
    }

    public void setOpcmd(int opcmd) {
        this.opcmd = opcmd;
    }
}
