/*
 * Holds two levels of text, each with an id and a state, mapped by Gson with no logic beyond
 * accessors. The id and state fields read snake_case keys through SerializedName, while level1 and
 * level2 map under their own names.
 */
package com.baidu.newbridge.company.im.list.model;

import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

public final class HuDongTextModel implements KeepAttr {

    /**
     * Has no annotation, so the JSON key must be exactly "level1". Renaming the field changes the
     * key it reads.
     */
    private String level1;

    /**
     * Read from "level1_id". Renaming the Java field keeps this mapping, but editing the
     * annotation changes it.
     */
    @SerializedName("level1_id")
    private String level1Id;

    @SerializedName("level1_state")
    private String level1State;

    /**
     * Like level1, this field maps under its own name, "level2".
     */
    private String level2;

    @SerializedName("level2_id")
    private String level2Id;

    @SerializedName("level2_state")
    private String level2State;

    public final String getLevel1() {
        return this.level1;
    }

    public final String getLevel1Id() {
        return this.level1Id;
    }

    public final String getLevel1State() {
        return this.level1State;
    }

    public final String getLevel2() {
        return this.level2;
    }

    public final String getLevel2Id() {
        return this.level2Id;
    }

    public final String getLevel2State() {
        return this.level2State;
    }

    public final void setLevel1(String level1) {
        this.level1 = level1;
    }

    public final void setLevel1Id(String level1Id) {
        this.level1Id = level1Id;
    }

    public final void setLevel1State(String level1State) {
        this.level1State = level1State;
    }

    public final void setLevel2(String level2) {
        this.level2 = level2;
    }

    public final void setLevel2Id(String level2Id) {
        this.level2Id = level2Id;
    }

    public final void setLevel2State(String level2State) {
        this.level2State = level2State;
    }
}
