// Stand-in for the Baidu single-player SDK's China Mobile MM data; MainActivity passes none.
package com.duoku.platform.single.item;

public class DKCMMMData {
}
