package com.alberio.component.mine.uitls
