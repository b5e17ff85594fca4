package com.zaldetec.turkishwordbook.ActivityDic;

import com.zaldetec.turkishwordbook.Database.DataModelDic;

/**
 * Turkish → English look-up: DicFragmentEn searching by the Turkish meaning.
 */
public class DicFragmentL2 extends DicFragmentEn {

    @Override
    protected DataModelDic lookUp(String text) {
        return dbManager.getDicByMeaning(text);
    }
}
