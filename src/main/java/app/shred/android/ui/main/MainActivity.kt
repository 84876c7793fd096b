package app.shred.android.ui.main

import app.main.MainActivityBase

class MainActivity : MainActivityBase()
