// Stand-in for HMS Games (not served by any registry here): no extra info locally.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
}
