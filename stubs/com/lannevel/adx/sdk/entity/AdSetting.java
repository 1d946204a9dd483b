/*
 * Stand-in for the maker's ADX SDK, which can't be had: the ad setting that its server answers,
 * read from JSON such as
 * {"data":{"as":[{"id":"home_splash","wf":{"so":[{"id":"gdt","si":"g-1","pos":1,"vt":1800000,"cpm":12.5,"st":1}]}}]}}
 */
package com.lannevel.adx.sdk.entity;

import java.util.List;

public final class AdSetting {
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        private List<As> as;

        public List<As> getAs() {
            return as;
        }

        /** An ad slot and its waterfall. */
        public static final class As {
            private String id;
            private Wf wf;

            public String getId() {
                return id;
            }

            public Wf getWf() {
                return wf;
            }

            public static final class Wf {
                private List<So> so;

                public List<So> getSo() {
                    return so;
                }

                /** One ad source: platform id, unit id, position, valid time, cpm and slot type. */
                public static final class So {
                    private String id;
                    private String si;
                    private int pos;
                    private long vt;
                    private double cpm;
                    private int st;

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public long getVt() {
                        return vt;
                    }

                    public double getCpm() {
                        return cpm;
                    }

                    public int getSt() {
                        return st;
                    }
                }
            }
        }
    }
}
