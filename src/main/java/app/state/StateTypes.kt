package app.state

/** The marker types BaseStateViewModel is written against: the app's event and state markers; effects may be of any type. */
typealias Action = app.shred.android.common.event.Event
typealias StateView = app.shred.android.common.event.Callback2
typealias SideEffect = Any
