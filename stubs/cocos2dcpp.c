/* Stand-in for the game's native engine library libcocos2dcpp.so: empty, so that loading it succeeds. */
