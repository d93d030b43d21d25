// Stand-in for the Getui push SDK's PushConsts (com.igexin.sdk), which no registry serves: the keys
// and command codes of the broadcast the SDK sends to the app's receiver.
package com.igexin.sdk;

public class PushConsts {
    /** Extra holding the command code. */
    public static final String CMD_ACTION = "action";
    /** A pass-through message arrived ("payload", "taskid", "messageid" extras). */
    public static final int GET_MSG_DATA = 10001;
    /** The client id was assigned ("clientid" extra). */
    public static final int GET_CLIENTID = 10002;
}
