package settingsui

import androidx.fragment.app.Fragment

/**
 * An empty Fragment subclass, with no layout or logic of its own.
 */
class SettingsFragment : Fragment()
