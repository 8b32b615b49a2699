package adconfig

// The same placement type and factory as y0's, under the names the language screen uses.
typealias ScreenType = y0.ScreenType
typealias ScreenIntentFactory = y0.ScreenIntentFactory
