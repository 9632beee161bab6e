/*
 * Names the FeedInfo to subscribe to and holds the receive options.
 */
package com.alipay.mobile.artvc.params;

public class SubscribeConfig {

    public FeedInfo info;
    /**
     * options is created eagerly, so a new config receives both audio and video with a timeout of
     * 60 unless these are changed.
     */
    public Option options = new Option();

    @Override
    public String toString() {
        return "SubscribeConfig{" +
                "info=" + info +
                ", options=" + options +
                '}';
    }

    public static class Option {
        public boolean recvAudio = true;
        public boolean recvVideo = true;

        public int timeout = 60;

        @Override
        public String toString() {
            return "Option{" +
                    "recvAudio=" + recvAudio +
                    ", recvVideo=" + recvVideo +
                    ", timeout=" + timeout +
                    '}';
        }
    }

}
