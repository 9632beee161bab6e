/*
 * Callbacks for a session invitation, which carries a name and a list of integer ids, and for the
 * agree-or-decline reply.
 */
package com.alipay.mobile.artvccore.api;

import java.util.List;

public interface APSessionInviteListener {

    public void onSessionInvite(String sessionName, List<Integer> makeIds);

    public void onReply(boolean agree);
}
