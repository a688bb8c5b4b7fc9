/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

/**
 * The user's position as the map shows it.
 */
public class MyLocationData {
    MyLocationData() {
    }

    public static class Builder {
        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
