/*
 * Holds signalling data for a session and stream: a type string, SDP text and a list of candidate
 * entries that starts empty.
 */
package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

public class P2PInfo {
    public String sessionId;
    public String type;
    public String sdp;
    public List<Candidate> candidates = new ArrayList<>();
    public String streamId;

    @Override
    public String toString() {
        return "P2PInfo{" +
                "sessionId='" + sessionId + '\'' +
                ", type='" + type + '\'' +
                ", sdp='" + sdp + '\'' +
                ", candidates=" + candidates +
                ", streamId='" + streamId + '\'' +
                '}';
    }

    /**
     * One candidate entry: an int label, an id and the candidate text, as plain public fields.
     */
    public static class Candidate{
        public int label;
        public String id;
        public String candidate;
    }
}
