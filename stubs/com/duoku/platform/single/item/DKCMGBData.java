// Stand-in for the Baidu single-player SDK's China Mobile game-base data; MainActivity passes none.
package com.duoku.platform.single.item;

public class DKCMGBData {
}
