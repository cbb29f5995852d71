package com.talvalia.myguzheng;

/**
 * 领取奖励的确认框
 */
public class ShowDialog5 extends ShowDialog {
}
