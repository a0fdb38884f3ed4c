// Stand-in for the loader's input events.
package net.minecraftforge.client.event;

public class InputEvent {
    public boolean canceled;

    /**
     * No cancelable check here, unlike the loader.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public static class MouseButton extends InputEvent {
        int button;

        public int getButton() {
            return button;
        }

        public static class Pre extends MouseButton {
            public Pre(int button) {
                this.button = button;
            }
        }
    }
}
