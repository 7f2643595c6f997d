// Stand-in for the Cocos2d-x engine's Lua bridge (the engine is not rebuilt): keeps what reaches the Lua side.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	/** What the game's Lua side was handed, in order: "call ID VALUE" and "release ID". */
	public static final List<String> received = new ArrayList<String>();

	/**
	 * Only records the call and returns 0, unlike the engine's native method, which runs the Lua
	 * function.
	 */
	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		received.add("call " + luaFunctionId + " " + value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		received.add("release " + luaFunctionId);
		return 0;
	}
}
