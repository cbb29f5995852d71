/*
 * Kinds of user action; RewardPage reports CLOSE on closing.
 */
package com.qq.e.comm.plugin.action;

public enum ActionType {
    CLOSE
}
